package renvolia.mc.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.Gson;

/** Settings kept in config/renvolia.json under the game directory. */
public class RenvoLiaConfig {

    public static final RenvoLiaConfig INSTANCE = new RenvoLiaConfig();

    private static final Path FILE = Path.of("config", "renvolia.json");

    /** Simple class names of the menus that are neither sorted nor deposited into. */
    private Set<String> blockedContainers = new LinkedHashSet<>();
    private int lockOverlayColorArgb = 0x80FF0000;

    /** Reads the file, writing the defaults first when it is absent. */
    public void load() {
        if (!Files.exists(FILE)) save();
        try {
            RenvoLiaConfig read = new Gson().fromJson(Files.readString(FILE), RenvoLiaConfig.class);
            blockedContainers = read.blockedContainers;
            lockOverlayColorArgb = read.lockOverlayColorArgb;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds or removes the name, saves, and returns true when it is now blocked. */
    public boolean toggleBlockedContainer(String className) {
        boolean blocked = !blockedContainers.remove(className) && blockedContainers.add(className);
        save();
        return blocked;
    }

    public boolean isContainerBlocked(String className) {
        return blockedContainers.contains(className);
    }

    public Set<String> getBlockedContainers() {
        return blockedContainers;
    }

    public int getLockOverlayColorArgb() {
        return lockOverlayColorArgb;
    }
}
