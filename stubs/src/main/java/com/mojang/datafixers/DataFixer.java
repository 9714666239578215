// Stand-in for DataFixerUpper's DataFixer (com.mojang.datafixers.DataFixer): upgrades a value of a
// named type from one data version to another.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;

public interface DataFixer {
    /** update: the input brought from version to newVersion. */
    <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion);
}
