// Stand-in for Cloth Config's list entry: one row of a settings tab. An entry that holds no value
// keeps these defaults; the game's side types into it, resets it, clicks it and saves it.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;

import net.minecraft.class_2561;

public abstract class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;

    protected AbstractConfigListEntry(class_2561 fieldName) {
        this.fieldName = fieldName;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    /** The value the entry shows now, or null where it holds none. */
    public T getValue() {
        return null;
    }

    /** Why the text typed into the entry can't be saved, while it can't. */
    public Optional<String> getError() {
        return Optional.empty();
    }

    /** Takes text typed by the player; an entry without a text field refuses it. */
    public void type(String text) {
        throw new UnsupportedOperationException(fieldName.getString() + " takes no text");
    }

    public void resetToDefault() {
    }

    public void click() {
    }

    public void save() {
    }
}
