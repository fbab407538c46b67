package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

/**
 * Holds the PostScript objects after the PS scanning phase.
 */
public class PSObjectsHolder {


    /**
     * Stays null until setPsobjects is called, so getPsobjects returns null before then.
     */
    private PSObjects psobjects;
    
	/**
	 * Default constructor
	 */
	public PSObjectsHolder() {
		super();
	}

	/**
	 * @return the PostScript objects
	 */
	public PSObjects getPsobjects() {
        return psobjects;
    }

    /**
     * @param psobjects the PostScript objects to set
     */
    public void setPsobjects(PSObjects psobjects)
    {
        this.psobjects = psobjects;
    }

}
