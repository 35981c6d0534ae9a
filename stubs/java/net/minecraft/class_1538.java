// Stand-in for Minecraft's LightningEntity, with the player who channeled it.
package net.minecraft;

public class class_1538 extends class_1297 {
    private class_3222 channeler;

    public class_1538(class_1299 type, class_1937 world) {
        super(world);
    }

    public void method_6961(class_3222 channeler) {
        this.channeler = channeler;
    }

    public class_3222 getChanneler() {
        return channeler;
    }
}
