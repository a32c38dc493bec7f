/*
 * Public class with no members, holding no state or behaviour.
 */
package com.dorrotix.jacketmen.photosuit;

public final class EmptyPlaceholder {
}
