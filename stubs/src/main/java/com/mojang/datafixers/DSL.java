// Stand-in for DataFixerUpper's DSL (com.mojang.datafixers.DSL): only the named type reference the
// data fixer is asked to update.
package com.mojang.datafixers;

public interface DSL {
    /** A named data type the fixer knows (e.g. "item_stack"). */
    interface TypeReference {
        /** typeName */
        String typeName();
    }
}
