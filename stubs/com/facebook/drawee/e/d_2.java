// Stand-in for Fresco's RoundingParams, under its renamed name: how SimpleDraweeView rounds its image and draws
// a border.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.e;

public class d_2 {
    private boolean roundAsCircle;
    private float cornersRadius;
    private int borderColor;
    private float borderWidth;

    /** asCircle() */
    public static d_2 e() {
        return new d_2().a(true);
    }

    /** setRoundAsCircle(boolean) */
    public d_2 a(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        return this;
    }

    /** setCornersRadius(float) */
    public d_2 a(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    /** setBorder(color, width) */
    public d_2 a(int color, float width) {
        this.borderColor = color;
        this.borderWidth = width;
        return this;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }

    public float getCornersRadius() {
        return cornersRadius;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }
}
