/*
 * Holds the eight columns of one catalog row, fixed by the constructor with no setters, and every
 * field is boxed and may be null. isEnabled returns a Boolean, so a plain if on it throws
 * NullPointerException when the row has none.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/** A row of the settings catalog. */
@Keep
public class SyncRecord {

    private Integer Id;
    private String Name;
    private Integer Type;
    private String Path;
    private String Value;
    private String Extra;
    private String Label;
    private Boolean Enabled;

    /**
     * Arguments follow field order; the five String arguments can be swapped with no compile
     * error.
     */
    public SyncRecord(Integer id, String name, Integer type, String path, String value, String extra, String label, Boolean enabled) {
        Id = id;
        Name = name;
        Type = type;
        Path = path;
        Value = value;
        Extra = extra;
        Label = label;
        Enabled = enabled;
    }

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public Integer getType() {
        return Type;
    }

    public String getPath() {
        return Path;
    }

    public String getValue() {
        return Value;
    }

    public String getExtra() {
        return Extra;
    }

    public String getLabel() {
        return Label;
    }

    public Boolean isEnabled() {
        return Enabled;
    }
}
