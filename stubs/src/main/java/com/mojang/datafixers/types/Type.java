// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types.Type): only named, as the block entity builder's
// (unused) data-fixer type.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
