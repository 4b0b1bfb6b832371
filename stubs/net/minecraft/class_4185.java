// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): a labelled button that runs its
// press action when pressed.
package net.minecraft;

public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;

    public class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
