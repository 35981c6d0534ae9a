/*
 * Creates twenty-six items under the artifacts_relics namespace, registers them, and later lists
 * them in a creative item group. Each public static field is built while the class initializes, in
 * source order. First, settings makes an item settings object whose registry key uses the field's
 * name. Next, the item class is constructed with those settings. Then registerItem puts the item
 * into the item registry under the same identifier. The register method only logs and subscribes a
 * listener to the item group event; that listener adds the items, by field reference, when the
 * event fires.
 */
package com.dorbetec.artifacts_relics.registry;

import com.dorbetec.artifacts_relics.ArtifactsRelicsMod;
import com.dorbetec.artifacts_relics.item.tier1.CarcassboundCuirassItem;
import com.dorbetec.artifacts_relics.item.tier1.GravewalkerLeggingsItem;
import com.dorbetec.artifacts_relics.item.tier1.HeartstonePendantItem;
import com.dorbetec.artifacts_relics.item.tier1.HelmOfPutridItem;
import com.dorbetec.artifacts_relics.item.tier1.MiningCoreItem;
import com.dorbetec.artifacts_relics.item.tier1.RotstepTreadsItem;
import com.dorbetec.artifacts_relics.item.tier1.SmeltingGauntletItem;
import com.dorbetec.artifacts_relics.item.tier2.AshwalkerGreavesItem;
import com.dorbetec.artifacts_relics.item.tier2.BruteforceGraspItem;
import com.dorbetec.artifacts_relics.item.tier2.CinderfestRelicItem;
import com.dorbetec.artifacts_relics.item.tier2.InfernalSustenanceItem;
import com.dorbetec.artifacts_relics.item.tier2.MoltenBastionItem;
import com.dorbetec.artifacts_relics.item.tier2.SanguineClawItem;
import com.dorbetec.artifacts_relics.item.tier2.SporeboundMantleItem;
import com.dorbetec.artifacts_relics.item.tier2.SpringrootLeggingsItem;
import com.dorbetec.artifacts_relics.item.tier2.VenomboundGauntletItem;
import com.dorbetec.artifacts_relics.item.tier2.VenomwardCarapaceItem;
import com.dorbetec.artifacts_relics.item.tier2.VoidstrideBootsItem;
import com.dorbetec.artifacts_relics.item.tier3.BastionlordHarnessItem;
import com.dorbetec.artifacts_relics.item.tier3.DualityEvilItem;
import com.dorbetec.artifacts_relics.item.tier3.DualityGoodItem;
import com.dorbetec.artifacts_relics.item.tier3.GildedRavagerItem;
import com.dorbetec.artifacts_relics.item.tier3.LevityShellBootsItem;
import com.dorbetec.artifacts_relics.item.tier3.StormboundItem;
import com.dorbetec.artifacts_relics.item.tier3.TideboundScaleItem;
import com.dorbetec.artifacts_relics.item.tier3.WitherheartAegisItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Every field below is final and assigned by a registration call, so the class cannot initialize
 * without registering all its items. Using any static member, including register, triggers that
 * initialization.
 */
public class ModItems {
    /**
     * Each line repeats the item name as two strings, one for settings and one for registerItem.
     * Both copies are identical, so the key inside the settings and the registry identifier agree;
     * editing only one copy breaks that pairing.
     */
    public static final class_1792 HELM_OF_PUTRID = registerItem("helm_of_putrid", new HelmOfPutridItem(settings("helm_of_putrid"))); // Tier 1
    public static final class_1792 CARCASSBOUND_CUIRASS = registerItem("carcassbound_cuirass", new CarcassboundCuirassItem(settings("carcassbound_cuirass"))); // Tier 1
    public static final class_1792 GRAVEWALKER_LEGGINGS = registerItem("gravewalker_leggings", new GravewalkerLeggingsItem(settings("gravewalker_leggings"))); // Tier 1
    public static final class_1792 ROTSTEP_TREADS = registerItem("rotstep_treads", new RotstepTreadsItem(settings("rotstep_treads"))); // Tier 1
    public static final class_1792 SMELTING_GAUNTLET = registerItem("smelting_gauntlet", new SmeltingGauntletItem(settings("smelting_gauntlet"))); // Tier 1
    public static final class_1792 MINING_CORE = registerItem("mining_core", new MiningCoreItem(settings("mining_core"))); // Tier 1
    public static final class_1792 HEARTSTONE_PENDANT = registerItem("heartstone_pendant", new HeartstonePendantItem(settings("heartstone_pendant"))); // Tier 1

    /**
     * Tier 2 block of eleven items; it registers after Tier 1 because static initializers run from
     * top to bottom.
     */
    public static final class_1792 INFERNAL_SUSTENANCE = registerItem("infernal_sustenance", new InfernalSustenanceItem(settings("infernal_sustenance"))); // Tier 2
    public static final class_1792 SANGUINE_CLAW = registerItem("sanguine_claw", new SanguineClawItem(settings("sanguine_claw"))); // Tier 2
    public static final class_1792 VENOMWARD_CARAPACE = registerItem("venomward_carapace", new VenomwardCarapaceItem(settings("venomward_carapace"))); // Tier 2
    public static final class_1792 SPRINGROOT_LEGGINGS = registerItem("springroot_leggings", new SpringrootLeggingsItem(settings("springroot_leggings"))); // Tier 2
    public static final class_1792 VOIDSTRIDE_BOOTS = registerItem("voidstride_boots", new VoidstrideBootsItem(settings("voidstride_boots"))); // Tier 2
    public static final class_1792 MOLTEN_BASTION = registerItem("molten_bastion", new MoltenBastionItem(settings("molten_bastion"))); // Tier 2
    public static final class_1792 BRUTEFORCE_GRASP = registerItem("bruteforce_grasp", new BruteforceGraspItem(settings("bruteforce_grasp"))); // Tier 2
    public static final class_1792 ASHWALKER_GREAVES = registerItem("ashwalker_greaves", new AshwalkerGreavesItem(settings("ashwalker_greaves"))); // Tier 2
    public static final class_1792 SPOREBOUND_MANTLE = registerItem("sporebound_mantle", new SporeboundMantleItem(settings("sporebound_mantle"))); // Tier 2
    public static final class_1792 VENOMBOUND_GAUNTLET = registerItem("venombound_gauntlet", new VenomboundGauntletItem(settings("venombound_gauntlet"))); // Tier 2
    public static final class_1792 CINDERFEST_RELIC = registerItem("cinderfest_relic", new CinderfestRelicItem(settings("cinderfest_relic"))); // Tier 2

    /**
     * Tier 3 block of eight items, built the same way; the last field here completes the class's
     * registration work.
     */
    public static final class_1792 TIDEBOUND_SCALE = registerItem("tidebound_scale", new TideboundScaleItem(settings("tidebound_scale"))); // Tier 3
    public static final class_1792 LEVITY_SHELL_BOOTS = registerItem("levity_shell_boots", new LevityShellBootsItem(settings("levity_shell_boots"))); // Tier 3
    public static final class_1792 WITHERHEART_AEGIS = registerItem("witherheart_aegis", new WitherheartAegisItem(settings("witherheart_aegis"))); // Tier 3
    public static final class_1792 DUALITY_GOOD = registerItem("duality_good", new DualityGoodItem(settings("duality_good"))); // Tier 3
    public static final class_1792 DUALITY_EVIL = registerItem("duality_evil", new DualityEvilItem(settings("duality_evil"))); // Tier 3
    public static final class_1792 GILDED_RAVAGER = registerItem("gilded_ravager", new GildedRavagerItem(settings("gilded_ravager"))); // Tier 3
    public static final class_1792 BASTIONLORD_HARNESS = registerItem("bastionlord_harness", new BastionlordHarnessItem(settings("bastionlord_harness"))); // Tier 3
    public static final class_1792 STORMBOUND = registerItem("stormbound", new StormboundItem(settings("stormbound"))); // Tier 3


    /**
     * Returns a new settings object whose registry key is the item-registry key for
     * artifacts_relics:name, so the name "mining_core" gives artifacts_relics:mining_core. Because
     * the call is an argument, Java evaluates it before the item constructor runs, so each item
     * receives settings that already carry its key.
     */
    private static class_1792.class_1793 settings(String name) {
        return new class_1792.class_1793()
                .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("artifacts_relics", name)));
    }

    /**
     * Adds the already-constructed item to the item registry under artifacts_relics:name and
     * returns the registered item, which the calling field stores.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("artifacts_relics", name), item);
    }

    /**
     * By the time this body runs, every item is already registered, because calling this method
     * first initializes the class. The method itself only logs and arranges creative-tab
     * placement.
     */
    public static void register() {
        ArtifactsRelicsMod.LOGGER.info("Registering Mod Items for artifacts_relics");
        // The lambda is stored now and runs later, when the event fires for this group; it does
        // not run during register.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((entries) -> {
            // Items are added in field order, tier 1 through tier 3, and this call order sets
            // their order within the group. An item left out of this list is still registered but
            // does not appear in this group.
            entries.method_45421(HELM_OF_PUTRID);
            entries.method_45421(CARCASSBOUND_CUIRASS);
            entries.method_45421(GRAVEWALKER_LEGGINGS);
            entries.method_45421(ROTSTEP_TREADS);
            entries.method_45421(SMELTING_GAUNTLET);
            entries.method_45421(MINING_CORE);
            entries.method_45421(HEARTSTONE_PENDANT);

            // Tier 2 entries, in the same order as their field declarations.
            entries.method_45421(INFERNAL_SUSTENANCE);
            entries.method_45421(SANGUINE_CLAW);
            entries.method_45421(VENOMWARD_CARAPACE);
            entries.method_45421(SPRINGROOT_LEGGINGS);
            entries.method_45421(VOIDSTRIDE_BOOTS);
            entries.method_45421(MOLTEN_BASTION);
            entries.method_45421(BRUTEFORCE_GRASP);
            entries.method_45421(ASHWALKER_GREAVES);
            entries.method_45421(SPOREBOUND_MANTLE);
            entries.method_45421(VENOMBOUND_GAUNTLET);
            entries.method_45421(CINDERFEST_RELIC);

            // Tier 3 entries, again matching the field declaration order.
            entries.method_45421(TIDEBOUND_SCALE);
            entries.method_45421(LEVITY_SHELL_BOOTS);
            entries.method_45421(WITHERHEART_AEGIS);
            entries.method_45421(DUALITY_GOOD);
            entries.method_45421(DUALITY_EVIL);
            entries.method_45421(GILDED_RAVAGER);
            entries.method_45421(BASTIONLORD_HARNESS);
            entries.method_45421(STORMBOUND);
        });

    }
}
