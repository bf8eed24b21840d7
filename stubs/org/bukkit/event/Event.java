/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit.event;

public class Event {
}
