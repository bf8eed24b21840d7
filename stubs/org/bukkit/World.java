/* Stand-in for the Bukkit server API: holds only what this plug-in calls. */
package org.bukkit;

public class World {

	private final String name;
	private long time;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public Location getSpawnLocation() {
		// Spawn is fixed at 0 64 0; Bukkit's can be moved.
		return new Location(this, 0, 64, 0);
	}
}
