/*
 * Supplies MapCommands to Dagger: create() returns one shared factory, and each get() or
 * newInstance() call builds a new MapCommands.
 */
package com.altarel.hdm.ui.map.map_commands;

import dagger.internal.Factory;

public final class MapCommands_Factory implements Factory<MapCommands> {
  @Override
  public MapCommands get() {
    return newInstance();
  }

  public static MapCommands_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapCommands newInstance() {
    return new MapCommands();
  }

  private static final class InstanceHolder {
    private static final MapCommands_Factory INSTANCE = new MapCommands_Factory();
  }
}
