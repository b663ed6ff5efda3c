/*
 * Writes a MapCommands value into a MapFragment's mapCommands field after construction.
 * injectMembers fetches it from the stored provider and uses the static setter, which callers may
 * also invoke with a value they already hold. The field is assigned from this class, so it cannot
 * be private.
 */
package com.altarel.hdm.ui.map;

import com.altarel.hdm.ui.map.map_commands.MapCommands;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapCommands> mapCommandsProvider;

  public MapFragment_MembersInjector(Provider<MapCommands> mapCommandsProvider) {
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapCommands> mapCommandsProvider) {
    return new MapFragment_MembersInjector(mapCommandsProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A new get per injection, so sharing across fragments depends on the provider's scope.
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectMapCommands(MapFragment instance, MapCommands mapCommands) {
    // Replaces any previous value, null included.
    instance.mapCommands = mapCommands;
  }
}
