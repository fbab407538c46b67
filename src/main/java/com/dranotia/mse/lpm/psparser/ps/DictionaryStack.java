package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSDictionaryObject;

import java.util.ArrayList;

/**
 * The dictionary stack of one job: the preloaded system dictionary at the bottom, then userdict,
 * then whatever begin pushed. The page device dictionary is kept beside the stack, not on it.
 *
 * Lookup searches the system dictionary first and then the stack from the top down, so the
 * registered operators and driver procedures win over the job's own definitions of those names.
 */
public class DictionaryStack {

    private final Dictionary systemDictionary;
    private final PageDeviceDictionary pageDeviceDictionary;
    private final ArrayList<Dictionary> dictionaries = new ArrayList<Dictionary>();

    public DictionaryStack(String os) {
        systemDictionary = new Dictionary("InterestingObjects", os);
        pageDeviceDictionary = new PageDeviceDictionary();
        Dictionary userDictionary = new Dictionary();
        // Driver code refers to these by name, for example "userdict begin".
        systemDictionary.addWithoutCloning("systemdict", new PSDictionaryObject(systemDictionary));
        systemDictionary.addWithoutCloning("userdict", new PSDictionaryObject(userDictionary));
        systemDictionary.addWithoutCloning("globaldict", new PSDictionaryObject(userDictionary));
        systemDictionary.addWithoutCloning("statusdict", new PSDictionaryObject(new Dictionary()));
        dictionaries.add(systemDictionary);
        dictionaries.add(userDictionary);
    }

    public Dictionary getSystemDictionary() {
        return systemDictionary;
    }

    public PageDeviceDictionary getPageDeviceDictionary() {
        return pageDeviceDictionary;
    }

    /**
     * @return the dictionary that defines key, or null when none does or key is null
     */
    public Dictionary getDictionaryContainingKey(String key) {
        if (key == null) {
            return null;
        }
        if (systemDictionary.getKeys().contains(key)) {
            return systemDictionary;
        }
        for (int i = dictionaries.size() - 1; i > 0; i--) {
            if (dictionaries.get(i).getKeys().contains(key)) {
                return dictionaries.get(i);
            }
        }
        return null;
    }

    /**
     * @return a clone of the value of key, or null when it is not defined
     */
    public PSObjects get(String key) {
        Dictionary dictionary = getDictionaryContainingKey(key);
        return dictionary == null ? null : dictionary.get(key);
    }

    public void push(Dictionary dictionary) {
        dictionaries.add(dictionary);
    }

    /**
     * Removes the top dictionary; systemdict and userdict are never removed.
     */
    public void pop() {
        if (dictionaries.size() > 2) {
            dictionaries.remove(dictionaries.size() - 1);
        }
    }

    public int count() {
        return dictionaries.size();
    }

    public Dictionary getCurrentDictionary() {
        return dictionaries.get(dictionaries.size() - 1);
    }

    public void def(String key, PSObjects value) {
        getCurrentDictionary().add(key, value);
    }
}
