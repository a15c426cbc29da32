/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.elrara.apps.babyeat.scroll;

class EmptyScrollMarker {

}
