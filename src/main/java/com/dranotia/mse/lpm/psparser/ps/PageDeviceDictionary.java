/*
 * Dictionary variant that keeps every value added under a key instead of replacing the earlier
 * one, storing a clone of each added object in a per-key list.
 */
package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

public class PageDeviceDictionary extends Dictionary
{
  private final Map<String, ArrayList<PSObjects>> entries = new HashMap<String, ArrayList<PSObjects>>();

  @Override
  public void add(String key, PSObjects psObject)
  {
    PSObjects clonedPSObjects = psObject.clone();


    if (this.entries.containsKey(key)) 
    {
    	ArrayList<PSObjects> listOfPSObjects = this.entries.get(key);
    	listOfPSObjects.add(clonedPSObjects);
    	this.entries.put(key,listOfPSObjects);
    } 
    else 
    {


    	this.entries.put(key,new ArrayList<PSObjects>(Arrays.asList( clonedPSObjects )));
    }
  }
  
  /**
   * Builds a new list holding a clone of each value stored under key, in insertion order, or an
   * empty list for an unknown key, so callers cannot change the stored list through the result.
   */
  public ArrayList<PSObjects> getList(String key)
  {
	    final ArrayList<PSObjects> pValueList = this.entries.get(key);
	    final ArrayList<PSObjects> pRetList = new ArrayList<PSObjects>();
	    PSObjects pRet;
	    if (null != pValueList)
	    {
		    final ListIterator<PSObjects>  pValueIterator = pValueList.listIterator();
	
		    while(pValueIterator.hasNext())
		    {
		    	pRet = pValueIterator.next().clone();
		    	pRetList.add(pRet);
		    }
	    }
    return pRetList;
  }

}
