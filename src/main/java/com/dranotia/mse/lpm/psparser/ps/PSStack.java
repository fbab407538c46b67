package com.dranotia.mse.lpm.psparser.ps;

import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSIntegerObject;
import com.dranotia.mse.lpm.psparser.ps.psobjects.postscriptobjecttypes.PSNullObject;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Stack;

/**
 * Operand stack of cloned objects, capped at MAX_LENGTH entries.
 */
public class PSStack 
{
    /** The stack is limited to 1024 objects. */
    protected static final int MAX_LENGTH = 1024;

    /** Storage object for stack.  */
    protected ArrayDeque<PSObjects> items;

    /** Constructor. */
    public PSStack()
    {
        this.items = new ArrayDeque<PSObjects>();
    }

    /**
     * Push a copy of an object onto the stack, dropping the bottom object when full.
     * 
     * @param psObj
     *            the object to push
     */
    public void push( PSObjects psObj )
    {
        // The stack holds a clone, so later changes to the argument do not reach it. Past 1024
        // entries the bottom object is dropped without notice.
        this.items.addLast(psObj.clone());
        if (this.items.size() > MAX_LENGTH)
        {
            this.items.pollFirst();
        }
    }

    /**
     * Remove and return the next object on the stack.
     * 
     * @return the next object on the stack, or a null object when the stack is empty
     */
    public PSObjects pop()
    {
        // This never returns null; an empty stack yields a new PSNullObject.
        if(!this.items.isEmpty())
        {
            PSObjects p = items.peekLast();
            this.items.pollLast();
            return p;
        }
        return new PSNullObject(); 
    }
    
    /**
     * Pops the top two and pushes them back in reverse order; each is cloned again by push.
     */
    public void exch()
    {
        PSObjects topStackObject = this.pop();
        PSObjects nextStackObject = this.pop();
        if ( topStackObject != null )
        {
            this.push( topStackObject );
        }
        if ( nextStackObject != null )
        {
            this.push( nextStackObject );
        }
        
    }    
    
    /**
     * On an empty stack this pushes two null objects.
     */
    public void dup()
    {
        PSObjects stackObject = this.pop();
        if ( stackObject != null )
        {
            this.push( stackObject );
            this.push( stackObject );
        }
    }
    
    /**
     * Duplicates the top n objects in their order: [a b c] with n=2 becomes [a b c b c]. When n is
     * larger than the depth, or is zero or negative, nothing changes.
     */
    public void copy( int n )
    {
        if ( n <= this.items.size() )
        {
            Stack<PSObjects> tempStack  = new Stack<PSObjects>();
            Stack<PSObjects> tempStack2 = new Stack<PSObjects>();
            
            for ( int x = 0; x < n; x++ )
            {
                PSObjects tempObj = this.pop();
                
                tempStack.push( tempObj );
                tempStack2.push( tempObj );
            }
            while ( !tempStack.empty() ) 
            {
                PSObjects tempObj = tempStack.peek();
                this.push( tempObj );
                tempStack.pop();
            }
            while ( !tempStack2.isEmpty() ) 
            {
                PSObjects tempObj = tempStack2.peek();
                this.push( tempObj );
                tempStack2.pop();
            }
        }
    }
    
    /**
     * Pushes a clone of the object n below the top, where 0 is the top: [a b c] with n=2 becomes
     * [a b c a]. An n outside 0..size-1 changes nothing.
     */
    public void index( int n )
    {
        if ( n >= 0 && n < this.items.size() )
        {
            Stack<PSObjects> tempStack  = new Stack<PSObjects>();
            PSObjects tempObj = null;
            
            for ( int x = 0; x <= n; x++ )
            {
                tempObj = this.pop();
                tempStack.push( tempObj );
            }
            PSObjects copiedObject = tempObj != null ? tempObj.clone() : null;
            
            while ( !tempStack.isEmpty() ) 
            {
                tempObj = tempStack.peek();
                this.push( tempObj );
                tempStack.pop();
            }
            if ( copiedObject != null )
            {
                this.push( copiedObject );
            }
        }
    }
    
    /**
     * PostScript "j k roll": rotates the top j objects by k places, a positive k moving them toward
     * the top. [a b c d] with (3, 1) becomes [a d b c] and with (3, -1) becomes [a c d b]. A j that
     * is not positive or exceeds the depth changes nothing.
     */
    public void roll( int j, int k )
    {
        if ( j <= 0 || j > this.items.size() )
        {
            return;
        }
        LinkedList<PSObjects> top = new LinkedList<PSObjects>();
        for ( int x = 0; x < j; x++ )
        {
            top.addFirst( this.items.pollLast() );
        }
        Collections.rotate( top, k % j );
        this.items.addAll( top );
    }
    
    public void clear()
    {
        this.items.clear();
    }
    
    /**
     * Pushes the number of objects on the stack, as the count operator does.
     */
    public void count()
    {
        this.push( new PSIntegerObject( this.items.size() ) );
    }
    
    public boolean isEmpty()
    {
        return this.items.isEmpty();
    }
    
    public int size()
    {
        return this.items.size();
    }
    
    /**
     * Pops up to and including the nearest mark; when there is no mark the stack ends up empty.
     */
    public void clearToMark()
    {
        PSObjects objectInQuestion = this.pop();
        while ( !this.items.isEmpty() && objectInQuestion.getType() != PSObjects.PSObjectTypes.MARK_TYPE )
        {
            objectInQuestion = this.pop();
        }
    }

    /**
     * Pushes how many objects sit above the nearest mark; the mark and those objects stay.
     */
    public void countToMark()
    {
        this.push( new PSIntegerObject( this.countAboveMark() ) );
    }
    
    protected int countAboveMark()
    {
        // Popped objects are parked here, then pushed back so their original order is restored.
        Stack<PSObjects> tempStack  = new Stack<PSObjects>();
        int countValue = 0;
        
        PSObjects objectInQuestion = this.pop();
        while ( !this.items.isEmpty() && objectInQuestion != null && objectInQuestion.getType() != PSObjects.PSObjectTypes.MARK_TYPE )
        {
            tempStack.push( objectInQuestion );
            objectInQuestion = this.pop();
        }
        if ( objectInQuestion != null )
        {
            this.push( objectInQuestion );
        }
        
        countValue = tempStack.size();
        while ( !tempStack.isEmpty() ) 
        {
            PSObjects tempObj = tempStack.peek();
            this.push( tempObj );
            tempStack.pop();
        }
    
        return countValue;
    }
}
