// Stand-in for Minecraft's Util (intermediary class_156): the operating system that opens web
// addresses. There is no browser here, so it prints the address it was asked to open.
package net.minecraft;

public final class class_156 {
    private static final class_158 OPERATING_SYSTEM = new class_158();

    public static class_158 method_668() {
        return OPERATING_SYSTEM;
    }

    public static final class class_158 {
        public void method_670(String url) {
            System.out.println("Opening in the browser: " + url);
        }
    }
}
