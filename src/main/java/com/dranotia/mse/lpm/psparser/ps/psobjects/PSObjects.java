/*
 * Defines the base object that the parser's typed objects and executable names extend, holding a
 * type, a literal or executable attribute, an access level, a length, a name and a feature
 * location. The three nested enums each turn an integer code back into a constant, returning null
 * for unknown codes. Copies come from clone, which uses the shallow Object.clone and falls back to
 * doClone, which subclasses override to build their own type. Subclasses override execute to
 * consume input from the buffer and return the position where they stopped.
 */
package com.dranotia.mse.lpm.psparser.ps.psobjects;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;

import java.nio.MappedByteBuffer;

public class PSObjects implements Cloneable{

    /**
     * These are different types of object classes which are supported in parsing.
     */
    public static enum PSObjectTypes {
        BOOLEAN_TYPE(1), FONT_TYPE(2), INTEGER_TYPE(3), MARK_TYPE(4), NAME_TYPE(5), 
        NULL_TYPE(6), OPERATOR_TYPE(7), REAL_TYPE(8), ARRAY_TYPE(9), 
        DICT_TYPE(10), FILE_TYPE(11), GSTATE_TYPE(12), PACKEDARRAY_TYPE(13), 
        SAVE_TYPE(14), STRING_TYPE(15);
        
        /**
         * The code is not stored, so the integer mapping exists only in the switch below. It also
         * differs from ordinal(): INTEGER_TYPE has ordinal 2 but code 3.
         */
        PSObjectTypes(final int objecttype) { }
        
        /**
         * get function is to get the object type from the integer value
         * @param value as int
         * @return enum PSObjectTypes
         */
        public static PSObjectTypes getPSObjectTypes(int value) {
            // Any value outside 1 to 15 returns null, for example 0 or 16, so callers must check
            // the result before using it.
            switch(value) {
                case 1:
                    return BOOLEAN_TYPE;
                case 2:
                    return FONT_TYPE;
                case 3:
                    return INTEGER_TYPE;
                case 4:
                    return MARK_TYPE;
                case 5:
                    return NAME_TYPE;
                case 6:
                    return NULL_TYPE;
                case 7:
                    return OPERATOR_TYPE;
                case 8:
                    return REAL_TYPE;
                case 9:
                    return ARRAY_TYPE;
                case 10:
                    return DICT_TYPE;
                case 11:
                    return FILE_TYPE;
                case 12:
                    return GSTATE_TYPE;
                case 13:
                    return PACKEDARRAY_TYPE;
                case 14:
                    return SAVE_TYPE;
                case 15:
                    return STRING_TYPE;
                default:
                    return null;
            }
        }
    }
    
    /**
     * This is object attribute type, this will know the kind of attribute object has
     */
    public static enum PSObjectAttribute {
        LITERAL(1), EXECUTABLE(2);
        
        private int attribute;
        
        PSObjectAttribute(final int attribute) {
            this.attribute = attribute;
        }
        
        /**
         * Maps 1 to LITERAL and 2 to EXECUTABLE; every other value gives null.
         */
        public static PSObjectAttribute getPSObjectAttribute(int value) {
            switch(value) {
                case 1:
                    return LITERAL;
                    
                case 2:
                    return EXECUTABLE;
                    
                default:
                    return null;  
            }
        }
    }
    
    /**
     * This is object access type, this will know the kind of access object has
     */
    public static enum PSObjectAccess {
        UNLIMITED(1), READONLY(2), EXECUTEONLY(3), NONE(4);
        
        private int access;
        
        PSObjectAccess(final int access) {
            this.access = access;
        }
        
        /**
         * Maps 1 to 4 in declaration order, so 3 gives EXECUTEONLY; any other value gives null.
         */
        public static PSObjectAccess getPSObjectAccess(int value) {
            switch(value) {
                case 1:
                    return UNLIMITED;
                    
                case 2:
                    return READONLY;
                    
                case 3:
                    return EXECUTEONLY;
                    
                case 4:
                    return NONE;
                    
                default:
                    return null;
            }
        }
    }
    
    /**
     * Stays NULL_TYPE until a subclass calls setType; DefinedCmyk, for example, sets NAME_TYPE.
     */
    private PSObjectTypes psObjectType = PSObjectTypes.NULL_TYPE;
    private PSObjectAttribute psObjectAttribute;
    private PSObjectAccess psObjectAccess;
    private long psObjectLength = 0L;
    /**
     * Not set by the constructor, so getName returns null until setName is called, unlike the
     * feature location, which starts empty.
     */
    private String psObjectName;
    private String psObjectFeatureLocation;
    
    /**
     * Subclasses keep these defaults unless they change them; the name classes here replace
     * LITERAL with EXECUTABLE.
     */
    public PSObjects() {
        this.psObjectAttribute = PSObjectAttribute.LITERAL;
        this.psObjectAccess = PSObjectAccess.NONE;
        this.psObjectFeatureLocation = "";
    }
    
    public PSObjectTypes getType() {
        return psObjectType;
    }

    public void setType(PSObjectTypes type) {
        this.psObjectType = type;
    }

    public PSObjectAttribute getAttribute() {
        return psObjectAttribute;
    }

    public void setAttribute(PSObjectAttribute attribute) {
        this.psObjectAttribute = attribute;
    }

    public PSObjectAccess getAccess() {
        return psObjectAccess;
    }

    public void setAccess(PSObjectAccess access) {
        this.psObjectAccess = access;
    }
    
    public long getLength() {
        return psObjectLength;
    }

    public void setLength(long length) {
        this.psObjectLength = length;
    }

    public String getFeatureLocation() {
        return psObjectFeatureLocation;
    }

    public void setFeatureLocation(String featureLocation) {
        this.psObjectFeatureLocation = featureLocation;
    }
    
    public String getName() {
        return psObjectName;
    }
    
    public void setName(String name) {
        this.psObjectName = name;
    }
    
    /**
     * clone is to create the copy of the current object of objects
     * java api gives the shallow copy
     * @return PSObject class object of objects
     */
    @Override
    public PSObjects clone() {
        PSObjects obj = null;
        try {
            // Object.clone copies every field as is, including subclass fields. References such as
            // a stored ExecutionEnvironment are therefore shared between the original and the
            // copy.
            obj = (PSObjects)super.clone();
        } catch (CloneNotSupportedException e) {
            // The fallback gives a fresh object with constructor defaults, so nothing but what
            // doClone itself copies carries over.
            obj = doClone();
        }
        return obj;
    }
    
    public PSObjects doClone() {
        return new PSObjects();
    }
    
    //These functions will be overridden by specific object class
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        // The base object consumes no input and returns 0 whatever location is passed. Overriding
        // classes return the buffer position where their processing ended.
        return 0;
    }

    
}
