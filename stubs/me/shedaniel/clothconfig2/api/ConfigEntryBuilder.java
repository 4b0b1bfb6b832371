// Stand-in for Cloth Config's entry builder: starts a field of each kind that the project uses,
// with the rule by which the field reads the text typed into it.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Long> startLongField(class_2561 fieldName, long value) {
        return new FieldBuilder<>(fieldName, value, text -> {
            try {
                return Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("not a whole number within long range: " + text);
            }
        });
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
        return new FieldBuilder<>(fieldName, value, text -> switch (text.trim()) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException("takes true or false, not: " + text);
        });
    }

    public FieldBuilder<String> startTextField(class_2561 fieldName, String value) {
        return new FieldBuilder<>(fieldName, value, text -> text);
    }

    public FieldBuilder<String> startStrField(class_2561 fieldName, String value) {
        return new FieldBuilder<>(fieldName, value, text -> text);
    }
}
