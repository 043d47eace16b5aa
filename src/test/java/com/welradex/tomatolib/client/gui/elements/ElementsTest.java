/*
 * Exercises each GUI element alone with its screen origin at (100, 50). draw renders the element
 * and then its tooltip into a fresh GuiGraphics, and click passes an element-relative point plus
 * the origin to mouseClicked, the way a screen or tab forwards input. The sound log is emptied
 * before every test, so each one sees only its own click sounds. The cases trace how button,
 * gauge, progress, label, slider and toggle turn a value or mouse position into rectangles,
 * texture crops and callbacks, and how a tab passes input to its children in order.
 */
package com.welradex.tomatolib.client.gui.elements;

import static org.junit.jupiter.api.Assertions.*;

import com.welradex.tomatolib.common.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each element drawn and clicked at the origin (100, 50), as a screen or tab hands them on. */
class ElementsTest {
    static final ResourceLocation SURFACE = Utility.resource("textures/gui/better/tab_bg_light.png");
    static final ResourceLocation FULL = Utility.resource("textures/gui/better/arrow/arrow_full.png");

    static List<String> draw(BaseElement<?> element, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        element.render(graphics, 100, 50, mouseX, mouseY, 0);
        element.renderTooltip(graphics, Minecraft.getInstance().font, 100, 50, mouseX, mouseY);
        return graphics.lines();
    }

    static boolean click(BaseElement<?> element, int x, int y) {
        // Adds the origin back, so BaseElement.mouseClicked subtracts it again and collision sees
        // the element-relative point.
        return element.mouseClicked(100 + x, 50 + y, 0, 100, 50);
    }

    static List<String> sounds() {
        return Minecraft.getInstance().getSoundManager().played.stream().map(sound -> sound.getLocation().toString()).toList();
    }

    @BeforeEach
    void quiet() {
        Minecraft.getInstance().getSoundManager().played.clear();
    }

    @Test
    void buttonRunsItsCallbackWithOrWithoutSoundAndSwapsTextureOnHover() {
        List<String> runs = new ArrayList<>();
        GUIButton button = new GUIButton(10, 10, 20, 20, SURFACE).setHoverSurface(FULL).setOnClick(() -> runs.add("run"));
        // Collision excludes the far edge: a 20-wide button at x 10 covers 10 to 29, so 30 misses
        // and 29 hits.
        assertFalse(click(button, 30, 10), "right of the button");
        assertTrue(click(button, 10, 10));
        assertEquals(List.of("minecraft:ui.button.click"), sounds());
        // onActivate runs the callback as a click would, here without sound, giving three runs but
        // only the first click's sound.
        button.setPlayClickSound(false).onActivate();
        assertTrue(click(button, 29, 29));
        assertEquals(List.of("run", "run", "run"), runs);
        assertEquals(1, sounds().size());
        assertEquals(List.of("blit " + SURFACE + " 110,60 20x20 uv 0,0"), draw(button, 0, 0));
        // 115,65 is (15, 15) inside the button, so the hover surface replaces the normal one.
        assertEquals(List.of("blit " + FULL + " 110,60 20x20 uv 0,0"), draw(button, 115, 65));
    }

    @Test
    void gaugeFillsItsClampedFractionInFourDirections() {
        double[] value = {10};
        // 10 of 40 is a quarter; filling upward covers the bottom 10 of 40 pixels, from y 50+40-10
        // = 80 to 90.
        GUIGauge gauge = new GUIGauge(0, 0, 20, 40).bind(() -> value[0], 40).setFillColor(0xFF00FF00);
        assertEquals(List.of("fill 100,80 to 120,90 color ff00ff00"), draw(gauge, 0, 0));
        assertEquals("fill 100,50 to 120,60 color ff00ff00", draw(gauge.setDirection(Direction.DOWN), 0, 0).get(0));
        // RIGHT fills a quarter of the 20-pixel width from the left, x 100 to 105.
        assertEquals("fill 100,50 to 105,90 color ff00ff00", draw(gauge.setDirection(Direction.RIGHT), 0, 0).get(0));
        gauge.setDirection(Direction.LEFT).setFullSurface(FULL);
        // With a full texture, LEFT blits the right-hand 5 pixels at x 115 and takes the texture
        // from u 15, so the crop matches the drawn part.
        assertEquals("blit " + FULL + " 115,50 5x40 uv 15,0", draw(gauge, 0, 0).get(0));
        value[0] = 1_048_575.6;
        assertEquals(1.0, gauge.fraction());
        // The tooltip rounds the raw value to a whole number with digit grouping and does not
        // clamp it, though the fill does.
        assertEquals("tooltip \"1,048,576 / 40 FE\" 105,55", draw(gauge.showValueTooltip("FE"), 105, 55).get(1));
        value[0] = -5;
        assertEquals(0.0, gauge.fraction());
        // A max of 0 gives fraction 0, and the empty gauge then draws nothing at all, not even a
        // zero-size fill.
        assertEquals(0.0, gauge.bind(() -> 5, 0).fraction(), "a zero max shows an empty gauge");
        assertTrue(draw(gauge, 0, 0).isEmpty());
    }

    @Test
    void progressCropsTheFullTextureInFourDirections() {
        // The arrow preset is 26x7 with the empty arrow as background; half progress to the right
        // blits the left 13 pixels of the full arrow over it.
        GUIProgress arrow = GUIProgress.arrow(0, 0).setProgress(0.5);
        List<String> right = draw(arrow, 0, 0);
        assertEquals("blit tomatolib:textures/gui/better/arrow/arrow_empty.png 100,50 26x7 uv 0,0", right.get(0));
        assertEquals("blit " + FULL + " 100,50 13x7 uv 0,0", right.get(1));
        // LEFT keeps the right half instead: x 100+13 and u 13.
        assertEquals("blit " + FULL + " 113,50 13x7 uv 13,0", draw(arrow.setDirection(Direction.LEFT), 0, 0).get(1));
        GUIProgress bar = new GUIProgress(0, 0, 10, 20, SURFACE, FULL).setDirection(Direction.UP).setProgress(0.25);
        // UP at a quarter shows the bottom 5 of 20 pixels: y 50+20-5 = 65 and v 15.
        assertEquals("blit " + FULL + " 100,65 10x5 uv 0,15", draw(bar, 0, 0).get(1));
        // Progress 3 is clamped to 1, so the whole 10x20 texture is drawn.
        assertEquals("blit " + FULL + " 100,50 10x20 uv 0,0", draw(bar.setDirection(Direction.DOWN).setProgress(3), 0, 0).get(1));
        assertEquals("blit " + FULL + " 100,50 10x20 uv 0,0", draw(bar.bind(() -> 8), 0, 0).get(1), "a bound value is clamped too");
        // Only the background line remains when the bound max is 0.
        assertEquals(1, draw(bar.bind(() -> 5, () -> 0), 0, 0).size(), "a zero max shows no progress");
    }

    @Test
    void labelAlignsItsTextAndPrefersLiveText() {
        GUILabel label = new GUILabel(50, 5, Component.literal("ten chars!")).setColor(0xFFFFFF).setShadow(true);
        // The default alignment draws from the label's position, 100+50 and 50+5.
        assertEquals(List.of("text \"ten chars!\" 150,55 color ffffff shadow"), draw(label, 0, 0));
        // The font measures the ten characters at 60 pixels: CENTER starts 30 left of 150, and
        // RIGHT ends at 150 so it starts at 90.
        assertEquals("text \"ten chars!\" 120,55 color ffffff shadow", draw(label.setAlignment(GUILabel.Alignment.CENTER), 0, 0).get(0));
        assertEquals("text \"ten chars!\" 90,55 color ffffff shadow", draw(label.setAlignment(GUILabel.Alignment.RIGHT), 0, 0).get(0));
        label.setText(() -> Component.literal("live")).setText(Component.literal("fixed"));
        // The supplier wins over the fixed text even though the fixed text was set after it. RIGHT
        // alignment is still on, so four characters, 24 pixels, start at 126.
        assertEquals("text \"live\" 126,55 color ffffff shadow", draw(label, 0, 0).get(0));
        // A supplier that answers null draws nothing.
        assertTrue(draw(label.setText(() -> null), 0, 0).isEmpty());
    }

    @Test
    void sliderSnapsClampsAndReportsOnlyRealChanges() {
        List<Double> changes = new ArrayList<>();
        GUISlider slider = new GUISlider(0, 0, 100, 8, null).setRange(0, 10).setStep(2).setOnChange(changes::add);
        // 55 of 100 pixels maps to 5.5, which the step of 2 snaps to 6; 56 maps to 5.6, also 6, so
        // onChange fires once.
        assertTrue(click(slider, 55, 4));
        assertTrue(click(slider, 56, 4));
        assertEquals(List.of(6.0), changes, "5.5 snaps to 6; the same value again is no change");
        // The track is drawn first, then an 8x8 thumb whose left edge is at 155 for value 6.
        assertEquals(List.of("fill 100,50 to 200,58 color ff202020", "fill 155,50 to 163,58 color ffc6c6c6"), draw(slider, 0, 0));
        // Dragging far past the right end clamps at the range maximum, 10.
        assertTrue(slider.mouseDragged(100 + 200, 54, 0, 150, 0, 100, 50));
        assertEquals(10.0, slider.getValue());
        // The first release ends the drag and reports true; a second has nothing to end.
        assertTrue(slider.mouseReleased(0, 0, 0, 100, 50));
        assertFalse(slider.mouseReleased(0, 0, 0, 100, 50));
        assertFalse(slider.mouseDragged(100, 54, 0, -200, 0, 100, 50), "no drag without a click first");
        // A reversed range puts 10 at the left end; setValue clamps 20 to 10, and a click near the
        // right end gives 0.
        GUISlider reversed = new GUISlider(0, 0, 100, 8, null).setRange(10, 0).setValue(20);
        assertEquals(10.0, reversed.getValue());
        click(reversed, 96, 4);
        assertEquals(0.0, reversed.getValue());
        // Values are clamped into 0.5 to 3, so 0 becomes 0.5.
        assertEquals(0.5, new GUISlider(0, 0, 100, 8, null).setRange(0.5, 3).setStep(1).setValue(0).getValue());
    }

    @Test
    void toggleFlipsItsOwnStateOrAsksItsBoundSource() {
        List<Boolean> changes = new ArrayList<>();
        GUIToggle own = new GUIToggle(0, 0, 10, 10, null).setColors(0xFF000000, 0xFFFFFFFF).setOnChange(changes::add);
        // An unclicked toggle is off and fills its box with the off colour.
        assertEquals(List.of("fill 100,50 to 110,60 color ff000000"), draw(own, 0, 0));
        assertTrue(click(own, 5, 5));
        assertTrue(own.getState());
        assertEquals(List.of("fill 100,50 to 110,60 color ffffffff"), draw(own, 0, 0));
        AtomicBoolean source = new AtomicBoolean(true);
        // The bound toggle's state follows its source, so setState(false) does not change what it
        // shows. The null off texture falls back to the element's surface.
        GUIToggle bound = new GUIToggle(0, 0, 10, 10, SURFACE).bind(source::get).setState(false).setOnChange(changes::add)
                .setStateTextures(null, FULL).setPlayClickSound(false);
        // Clicking flips the shown true and reports false through onChange, but the source stays
        // true, so getState is still true.
        assertTrue(click(bound, 5, 5));
        assertTrue(bound.getState(), "a bound toggle shows its source");
        // true comes from own's click, false from bound's.
        assertEquals(List.of(true, false), changes);
        assertEquals("blit " + FULL + " 100,50 10x10 uv 0,0", draw(bound, 0, 0).get(0));
        source.set(false);
        assertEquals("blit " + SURFACE + " 100,50 10x10 uv 0,0", draw(bound, 0, 0).get(0));
        // Only own played a click; bound has its sound turned off.
        assertEquals(List.of("minecraft:ui.button.click"), sounds());
    }

    @Test
    void tabHandsInputToItsElementsInOrder() {
        List<String> clicked = new ArrayList<>();
        GUISlider first = new GUISlider(0, 0, 100, 8, null);
        GUISlider second = new GUISlider(0, 0, 100, 8, null);
        GUITab tab = new GUITab().setOnOpen(() -> clicked.add("open")).setOnClose(() -> clicked.add("close"))
                .add(first).add(second).add(new GUIButton(0, 20, 10, 10, null).setPlayClickSound(false).setOnClick(() -> clicked.add("button")));
        // 150,54 is (50, 4) inside the first slider, which takes it; 150,65 is (50, 15), on no
        // child; 105,75 is (5, 25), on the button.
        assertTrue(tab.mouseClicked(150, 54, 0, 100, 50));
        assertFalse(tab.mouseClicked(150, 65, 0, 100, 50));
        assertTrue(tab.mouseClicked(105, 75, 0, 100, 50));
        tab.onOpened();
        tab.onClosed();
        assertEquals(List.of("button", "open", "close"), clicked);
        // Only first was clicked, so only it follows the drag to x 96 of 100, which is its
        // maximum, 1.0.
        assertTrue(tab.mouseDragged(196, 54, 0, 46, 0, 100, 50));
        assertEquals(1.0, first.getValue());
        assertEquals(0.0, second.getValue(), "the first element takes the click and the drag");
        // The release ends first's drag and reports true; a second release finds no drag to end.
        assertTrue(tab.mouseReleased(0, 0, 0, 100, 50));
        assertFalse(tab.mouseReleased(0, 0, 0, 100, 50));
    }
}
