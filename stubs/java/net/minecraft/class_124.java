// Stand-in for Minecraft's Formatting, under the intermediary names the mod uses: field_1056
// ITALIC, field_1060 GREEN, field_1061 RED, field_1064 DARK_PURPLE, field_1065 GOLD, field_1075 AQUA,
// field_1078 BLUE, field_1079 DARK_RED, field_1080 GRAY.
package net.minecraft;

/**
 * The ordinals differ from Minecraft's, which has more constants.
 */
public enum class_124 {
    field_1056,
    field_1060,
    field_1061,
    field_1064,
    field_1065,
    field_1075,
    field_1078,
    field_1079,
    field_1080
}
