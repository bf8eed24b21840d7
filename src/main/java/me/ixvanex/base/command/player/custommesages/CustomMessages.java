/*
 * Registers the custommessages command on the shared MainCommand base and passes run straight
 * through to it, so only the help screen is defined here.
 */
package me.ixvanex.base.command.player.custommesages;

import me.ixvanex.base.command.MainCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CustomMessages extends MainCommand {

    public CustomMessages() {
        super("custommessages");
    }

    @Override
    public boolean run(CommandSender sender, Command cmd, String[] args) {
        // Delegates unchanged, so argument handling is exactly that of the base class.
        return super.run(sender, cmd, args);
    }

    @Override
    public boolean customHelp(CommandSender receiver) {
        // Each line is sent on its own after '&' codes become chat colours; the empty strings give
        // blank spacer lines, and the struck-through dashes frame the block.
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lCustomMessages"));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&m-----------------------"));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f - Rules: &c/CustomMessages rules"));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&m-----------------------"));
        receiver.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fPlugin created by: &a&lExampleDev"));
        return true;
    }

}
