/*
 * Package-private class that declares no fields, constructors or methods.
 */
package com.elrara.apps.babyeat.grid;

class GridPlaceholder {
}
