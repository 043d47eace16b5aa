/*
 * Demonstration screen that fills two tabs, status and settings, on a 176 by 166 procedural frame.
 * The animated bars read the system clock in their bind callbacks. The slider and toggle write
 * back into this screen's own fields, and the volume label reads those fields when it is drawn.
 */
package com.welradex.tomatolib.client.gui;

import com.welradex.tomatolib.client.gui.elements.Direction;
import com.welradex.tomatolib.client.gui.elements.GUIGauge;
import com.welradex.tomatolib.client.gui.elements.GUILabel;
import com.welradex.tomatolib.client.gui.elements.GUIProgress;
import com.welradex.tomatolib.client.gui.elements.GUISlider;
import com.welradex.tomatolib.client.gui.elements.GUITab;
import com.welradex.tomatolib.client.gui.elements.GUIToggle;
import com.welradex.tomatolib.common.menu.ExampleMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ExampleScreen extends BetterScreen<ExampleMenu> {

    /**
     * Slider value in the 0.0 to 1.0 range, shown by the label as a rounded percent: 0.5 gives
     * "Volume: 50%".
     */
    private double volume = 0.5;
    private boolean enabled = true;

    public ExampleScreen(ExampleMenu menu, Inventory playerInventory, Component title) {
        // The BlockPos.ZERO position is not read anywhere in this screen.
        super(menu, playerInventory, title, 176, 166, BlockPos.ZERO);

        // ---- Tab 1: Status with an animated progress bar ----
        GUITab status = addTab(new GUITab().setTooltip(Component.literal("Status")));
        // The ratio cycles from 0 to just under 1 every 2000 ms: a clock remainder of 1000 gives
        // 1000/2000 = 0.5.
        status.add(GUIProgress.arrow(75, 34)
                .bind(() -> (System.currentTimeMillis() % 2000L) / 2000.0)
                .setDirection(Direction.RIGHT));

        // ---- Tab 1: Energy gauge ----
        status.add(new GUIGauge(18, 16, 12, 34)
                .bind(() -> (System.currentTimeMillis() / 40) % 50000, 50_000.0)
                .setFillColor(0xFFB51500)
                .setDirection(Direction.UP)
                .showValueTooltip("FE"));

        // ---- Tab 1: Optional caption ----
        status.add(new GUILabel(88, 20, Component.literal("Smelting..."))
                .setAlignment(GUILabel.Alignment.CENTER));

        // ---- Tab 2: Settings (slider + toggle + label) ----
        GUITab settings = addTab(new GUITab().setTooltip(Component.literal("Settings")));
        settings.add(new GUILabel(18, 16, Component.literal("Volume"))
                .setText(() -> Component.literal("Volume: " + Math.round(volume * 100) + "%")));

        // Each change is stored in volume, so the label above shows the new percent on its next
        // draw.
        settings.add(new GUISlider(18, 28, 100, 8, null)
                .setRange(0.0, 1.0)
                .setValue(volume)
                .setOnChange(v -> volume = v));

        // Starts from enabled, and each flip is written back into it.
        settings.add(new GUIToggle(18, 44, 14, 14, null)
                .setState(enabled)
                .setOnChange(on -> enabled = on));

        settings.add(new GUILabel(38, 47, Component.literal("Enabled")));
    }
}
