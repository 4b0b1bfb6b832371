package me.seltato.simplerpc.client.gui;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * A Cloth list entry that holds a button; clicking the entry presses the button, which runs its
 * action. It holds no value and saves nothing.
 */
public class ClothButtonEntry extends AbstractConfigListEntry<Object> {
    private final class_4185 button;

    public ClothButtonEntry(class_2561 text, class_4185.class_4241 onPress) {
        super(text);
        this.button = new class_4185(text, onPress);
    }

    @Override
    public void click() {
        button.method_25306();
    }
}
