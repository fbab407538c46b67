package com.dranotia.mse.lpm.latebinding.pjl;

/**
 * @brief This interface specifies the skeleton of methods which provide the 
 *        search and fetch(parse) feature from memory (char/byte array)
 *        
 */
public interface IPjlOptionParser 
{
    /**
     * @brief             This method searches for an option need to be fetched from the memory.
     * @param option 	 The Feature that need to be searched for
     * @return The option found
     */
    String findOption(final String option);
}
