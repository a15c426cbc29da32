/*
 * Declares an empty package-private type with no fields or methods.
 */
package com.elrara.apps.babyeat.doublelist;

class EmptyHolder {}
