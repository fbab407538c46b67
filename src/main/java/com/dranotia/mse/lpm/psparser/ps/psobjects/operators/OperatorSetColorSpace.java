/*
 * Implements setcolorspace by reducing the popped space, a name or an array, to a family with
 * familyOf, then deciding from that family and its array entries whether the space is chromatic.
 * The result goes to updateColor. familyOf maps CIE-based and ICC spaces onto device families, and
 * element reads array entries without risk of an index error. An unreadable family name aborts
 * with a stop. The position is unchanged.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.PSStopException;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSArrayObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNullObject;

import java.nio.MappedByteBuffer;
import java.util.List;

/**
 * space setcolorspace: sets the colour space family and its initial colour (black, not white).
 * Pattern, DeviceN, Lab, Indexed over a non-gray base and Separation of a colorant other than
 * Black or All are chromatic.
 */
public class OperatorSetColorSpace extends PSOperator {

    public OperatorSetColorSpace() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        PSObjects space = pop(executionEnvironment);
        String family = familyOf(space);
        boolean color;
        switch (family) {
            case "Separation":
                // The colorant is the second array entry, [/Separation /Cyan ...], so /Cyan counts
                // as chromatic, while /Black and /All do not.
                String colorant = textOf(element(space, 1));
                color = !"Black".equals(colorant) && !"All".equals(colorant);
                break;
            case "Indexed":
                // The base space goes through familyOf as well, so an Indexed space over CalGray
                // or a one-component ICCBased space also counts as gray.
                color = !"DeviceGray".equals(familyOf(element(space, 1)));
                break;
            case "Pattern":
            case "DeviceN":
            case "Lab":
                color = true;
                break;
            default:
                color = false;
        }
        // white is false because the initial colour set here is black.
        updateColor(executionEnvironment, family, color, false);
        return location;
    }

    /**
     * @return the family name of a colour space name or array
     */
    private static String familyOf(PSObjects space) {
        // For an array the family is its first entry. For a bare name it is the name itself.
        String name = textOf(space instanceof PSArrayObject ? element(space, 0) : space);
        if (name == null) {
            // A family that yields no text stops the operator. The space has already been popped
            // by then.
            throw new PSStopException();
        }
        switch (name) {
            case "CalGray":
            case "CIEBasedA":
                return "DeviceGray";
            case "CalRGB":
            case "CIEBasedABC":
                return "DeviceRGB";
            case "ICCBased":
                PSObjects stream = element(space, 1);
                // The component count comes from the N entry of the ICC stream dictionary. It
                // falls back to 3 when the entry is missing or not an integer.
                PSObjects components = stream instanceof PSDictionaryObject ? ((PSDictionaryObject) stream).getDictionaryValue().get("N") : null;
                int count = components instanceof PSIntegerObject ? ((PSIntegerObject) components).getIntegerValue() : 3;
                // N 1 gives DeviceGray and N 4 gives DeviceCMYK. Any other count, such as 3 or 2,
                // gives DeviceRGB.
                return count == 1 ? "DeviceGray" : (count == 4 ? "DeviceCMYK" : "DeviceRGB");
            default:
                return name;
        }
    }

    private static PSObjects element(PSObjects space, int index) {
        List<PSObjects> elements = space instanceof PSArrayObject ? ((PSArrayObject) space).getValue() : null;
        // A missing entry, or a space that is not an array, gives a PSNullObject rather than null.
        // The callers pass only indices 0 and 1.
        return elements != null && index < elements.size() ? elements.get(index) : new PSNullObject();
    }

    @Override
    public PSObjects doClone() {
        return new OperatorSetColorSpace();
    }
}
