package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import lombok.Getter;
import lombok.Setter;

/**
 * The part of the PostScript graphic state that decides a page's colour: the colour space, whether
 * the current colour is chromatic, and whether it paints nothing visible (white).
 */
@Getter
@Setter
public class GraphicState extends PSObjects {

    private String colorSpace = "DeviceGray";
    private boolean color;
    private boolean white;

    public GraphicState() {
        this.setType(PSObjectTypes.GSTATE_TYPE);
    }

    @Override
    public GraphicState clone() {
        return (GraphicState) super.clone();
    }

    @Override
    public PSObjects doClone() {
        GraphicState graphicState = new GraphicState();
        graphicState.setColorSpace(colorSpace);
        graphicState.setColor(color);
        graphicState.setWhite(white);
        return graphicState;
    }
}
