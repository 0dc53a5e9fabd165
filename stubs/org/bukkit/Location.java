// Bukkit API stub.
package org.bukkit;

/**
 * Holds no coordinates, unlike Bukkit's Location.
 */
public class Location {}
