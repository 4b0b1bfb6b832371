// Stand-in for Cloth Config's settings screen: its tabs, and Save and Cancel, each of which shows
// the parent screen again. Save is refused while an entry holds text that can't be read.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final class_437 parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    /** Finds an entry by the names of its tab and its own, as they are shown. */
    public AbstractConfigListEntry<?> getEntry(String category, String entry) {
        return categories.stream()
                .filter(c -> c.getCategoryKey().getString().equals(category))
                .flatMap(c -> c.getEntries().stream())
                .filter(e -> e.getFieldName().getString().equals(entry))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entry " + entry + " in tab " + category));
    }

    /** Saves every entry, then runs the saving runnable; returns the screen shown next. */
    public class_437 save() {
        for (ConfigCategory category : categories) {
            for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                if (entry.getError().isPresent()) {
                    throw new IllegalStateException(category.getCategoryKey() + " | " + entry.getFieldName()
                            + ": " + entry.getError().get());
                }
            }
        }
        categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
        return parent;
    }

    /** Leaves without saving; returns the screen shown next. */
    public class_437 cancel() {
        return parent;
    }
}
