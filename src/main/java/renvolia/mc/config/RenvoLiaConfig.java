/*
 * Shared settings kept as JSON at config/renvolia.json, relative to the working directory: load
 * writes the defaults when the file is missing and otherwise reads it, and each toggle of a
 * blocked type rewrites the whole file. Gson maps the non-static fields in both directions.
 */
package renvolia.mc.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.Gson;

public class RenvoLiaConfig {

	public static final RenvoLiaConfig INSTANCE = new RenvoLiaConfig();

	private static final Path FILE = Path.of("config/renvolia.json");

	private Set<String> blockedContainers = new LinkedHashSet<>();
	/**
	 * ARGB order: alpha 0x80 over full red.
	 */
	private int lockOverlayColorArgb = 0x80FF0000;

	public void load() {
		sync(!Files.exists(FILE));
	}

	private void sync(boolean save) {
		try {
			if (save) {
				Files.createDirectories(FILE.getParent());
				Files.writeString(FILE, new Gson().toJson(this));
			} else {
				// Gson builds a fresh instance through the no-argument constructor, so keys
				// missing from the file keep their field defaults before being copied here.
				RenvoLiaConfig read = new Gson().fromJson(Files.readString(FILE), RenvoLiaConfig.class);
				blockedContainers = read.blockedContainers;
				lockOverlayColorArgb = read.lockOverlayColorArgb;
			}
		} catch (IOException e) {
			// I/O failures reach the caller as unchecked exceptions.
			throw new UncheckedIOException(e);
		}
	}

	public boolean toggleBlockedContainer(String className) {
		// Removing a present name gives false; otherwise the name is added and the result is true,
		// so the return is the new blocked state.
		boolean blocked = !blockedContainers.remove(className) && blockedContainers.add(className);
		sync(true);
		return blocked;
	}

	public boolean isContainerBlocked(String className) { return blockedContainers.contains(className); }
	public Set<String> getBlockedContainers() { return blockedContainers; }
	public int getLockOverlayColorArgb() { return lockOverlayColorArgb; }
}
