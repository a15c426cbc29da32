/*
 * Package-private class with only an empty constructor and no state.
 */
package com.elrara.apps.babyeat.scroll.loading;

class EmptyMarker{
	EmptyMarker(){
	}
}
