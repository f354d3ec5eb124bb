/*
 * Pure colour arithmetic: one method unpacks a packed colour into channels, the other builds an
 * opaque packed colour from fitted curves over a clamped temperature.
 */
package imageutils;

/**
 * Colour helpers of the lamp screens: splitting a colour int into its channels, and the RGB
 * colour of a light source of a given colour temperature.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Splits an ARGB colour int into {red, green, blue, alpha}, each 0..255. Callers read indexes
     * 0, 1 and 2 as red, green and blue.
     */
    public static int[] splitArgb(int color) {
        // Shifting and then masking with 0xFF isolates each byte, so 0x80FF4020 gives {255, 64,
        // 32, 128}.
        return new int[]{
                (color >> 16) & 0xFF,
                (color >> 8) & 0xFF,
                color & 0xFF,
                (color >>> 24) & 0xFF
        };
    }

    /**
     * Opaque colour of a black body at the given temperature in kelvin (the usual approximation by
     * Tanner Helland, good from 1000 K to 40000 K; values outside are clamped). 2000 K gives a warm
     * orange, 6500 K about white, higher values turn blue.
     */
    public static int colorForTemperature(int kelvin) {
        // The clamp keeps the logarithms and powers inside their fitted range; the int is divided
        // by 100.0, so 6550 K gives t = 65.5, and 500 K is treated as 1000 K (t = 10).
        double t = Math.max(1000, Math.min(40000, kelvin)) / 100.0;
        double r, g, b;
        if (t <= 66) {
            r = 255;
            g = 99.4708025861 * Math.log(t) - 161.1195681661;
        } else {
            r = 329.698727446 * Math.pow(t - 60, -0.1332047592);
            g = 288.1221695283 * Math.pow(t - 60, -0.0755148492);
        }
        // At exactly t = 66, red comes from the first branch and blue from this one, so both are
        // 255. For example, 6500 K gives t = 65, green about 254 and blue about 250, so the result
        // is 0xFFFFFEFA.
        if (t >= 66) {
            b = 255;
        } else if (t <= 19) {
            b = 0;
        } else {
            b = 138.5177312231 * Math.log(t - 10) - 305.0447927307;
        }
        // Each channel is rounded and held within 0..255 before packing, because the curves can
        // leave that range.
        return 0xFF000000 | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.round(Math.max(0, Math.min(255, v)));
    }
}
