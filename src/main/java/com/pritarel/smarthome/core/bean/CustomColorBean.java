/*
 * Holds an RGB color and a flag for whether it counts as a color. The flag is recomputed each time
 * a non-null color is set, so a default instance built from 0,0,0 reports no color.
 */
package com.pritarel.smarthome.core.bean;

public class CustomColorBean {
    private ColorBean colorBean;
    /**
     * 是否有颜色
     */
    private boolean hasColor = true;

    public CustomColorBean() {
        this(0, 0, 0);
    }

    public CustomColorBean(int r, int g, int b) {
        ColorBean colorBean = new ColorBean();
        colorBean.setR(r);
        colorBean.setG(g);
        colorBean.setB(b);
        setColorBean(colorBean);
    }

    public ColorBean getColorBean() {
        return colorBean;
    }

    public boolean isHasColor() {
        return hasColor;
    }

    public void setColorBean(ColorBean colorBean) {
        if (colorBean != null) {
            // Example: 0,0,0 gives false, and 0,0,5 gives true. A null argument leaves both the
            // color and the flag unchanged.
            hasColor = !(colorBean.getR() == 0 && colorBean.getG() == 0 && colorBean.getB() == 0);
            this.colorBean = colorBean;
        }
    }
}
