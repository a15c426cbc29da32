// Stand-in for the maker's marker interface for objects saved to storage: plain Serializable.
package com.elrara.libs.common;

import java.io.Serializable;

public interface SolidifySerializable extends Serializable {
}
