// Stand-in for Minecraft's ActionResult: field_5812 is SUCCESS.
package net.minecraft;

public final class class_1269 {
    /**
     * Only SUCCESS and PASS exist here; Minecraft also has FAIL and CONSUME.
     */
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 PASS = new class_1269("PASS");

    private final String name;

    private class_1269(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
