package com.dranotia.mse.lpm.psparser.ps;

/**
 * The gsave/grestore stack of graphic states.
 */
public class GraphicStateStack extends PSStack {

    /**
     * @return the last saved state, or null when the stack is empty
     */
    @Override
    public GraphicState pop() {
        return (GraphicState) this.items.pollLast();
    }
}
