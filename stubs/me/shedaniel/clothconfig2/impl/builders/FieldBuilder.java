// Stand-in for Cloth Config's field builders, one class for every kind of field, and the entry it
// builds: the entry keeps the last value it could read, and the error while typed text can't be read.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

public class FieldBuilder<T> {
    private final class_2561 fieldName;
    private final T value;
    private final Function<String, T> parser;
    private T defaultValue;
    /**
     * The tooltip is kept but never shown or read in this stub, while Cloth Config shows it when
     * the pointer rests on the entry.
     */
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = newValue -> { };

    public FieldBuilder(class_2561 fieldName, T value, Function<String, T> parser) {
        this.fieldName = fieldName;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new FieldEntry<>(this);
    }

    private static final class FieldEntry<T> extends AbstractConfigListEntry<T> {
        private final FieldBuilder<T> builder;
        private T value;
        private String error;

        private FieldEntry(FieldBuilder<T> builder) {
            super(builder.fieldName);
            this.builder = builder;
            this.value = builder.value;
        }

        @Override
        public T getValue() {
            return value;
        }

        @Override
        public Optional<String> getError() {
            return Optional.ofNullable(error);
        }

        /**
         * Every field kind takes typed text in this stub, toggles included; Cloth Config's boolean
         * toggle changes on a click instead.
         */
        @Override
        public void type(String text) {
            try {
                value = builder.parser.apply(text);
                error = null;
            } catch (IllegalArgumentException e) {
                error = e.getMessage();
            }
        }

        @Override
        public void resetToDefault() {
            if (builder.defaultValue != null) {
                value = builder.defaultValue;
                error = null;
            }
        }

        @Override
        public void save() {
            builder.saveConsumer.accept(value);
        }
    }
}
