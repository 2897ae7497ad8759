/*
 * Stand-in for the NativeX monetization SDK, which no registry serves here: called members only.
 */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {Main_Menu_Screen}
