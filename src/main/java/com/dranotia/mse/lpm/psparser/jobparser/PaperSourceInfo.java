package com.dranotia.mse.lpm.psparser.jobparser;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dranotia.lpm.parsing.library.parser.constants.PrintOptionModificationType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * <h2>class PaperSourceInfo</h2>
 * This is utility class. It will hold and maintain paper source information.
 */
public class PaperSourceInfo {

    @Getter
    @Setter
    @JsonIgnore
    ArrayList<PaperSourceInfo> paperSourceList;

    @Getter
    @Setter
    String name;

    @Getter
    @Setter
    Integer startPage;

    /**
     *<h3> parameterized Constructor for PaperSourceInfo </h3>
     *This method set name and startPage parameter to instance variable.
     * @param name
     * @param startPage
     */
    public PaperSourceInfo(String name, Integer startPage) {
        // Entries built here get no list of their own; only the no-argument constructor creates
        // one, so addPaperSource belongs on that instance.
        this.name = name;
        this.startPage = startPage;
    }

    /**
     *<h3> Constructor for PaperSourceInfo </h3>
     *This method init paperSourceList list.
     */
    public PaperSourceInfo(){
        reset();
    }

    /**
     * <h3>method addPaperSource</h3>
     * This method adds paper source information into instance variable.
     * A source equal to the last one is skipped; a new source starting on the
     * same page as the last one replaces it.
     * @param name
     * @param startPage
     */
    public void addPaperSource(String name, Integer startPage){
        // If the name matches the last entry, nothing changes, even on a later page. If the name
        // differs but the page matches the last entry's, the new source replaces that entry. For
        // example, Tray1@1 then Tray1@3 is skipped, Tray2@3 is added, and Manual@3 replaces Tray2.
        if(paperSourceList.isEmpty() || !paperSourceList.get(paperSourceList.size()-1).getName().equals(name)){
            if(!paperSourceList.isEmpty() && paperSourceList.get(paperSourceList.size()-1).startPage.equals(startPage)){
              paperSourceList.set(paperSourceList.size()-1, new PaperSourceInfo(name, startPage));
            }else {
                paperSourceList.add(new PaperSourceInfo(name, startPage));
            }
        }
    }

    /**
     * <h3>method setPaperSourceInfo</h3>
     * This method sets paper source information as a print option of the parser data.
     * @param parserData
     */
    public void setPaperSourceInfo(ParserData parserData){
        if(paperSourceList.size()>0){
            // Passes the current list itself; reset() later assigns a new list, so the option
            // already stored keeps the old one.
            parserData.set(new PrintOption("paperSource", getPaperSourceList(), PrintOptionModificationType.COMPLEX), true );
        }
    }

    /**
     * <h3> method reset </h3>
     * This method resets the paper source list to an empty list.
     */
    public void reset(){
       paperSourceList= new ArrayList<>();
    }

}
