/*
 * Injects a MapCommands into StandardPriceFragment's mapCommands field. injectMembers pulls one
 * from the provider on each call and passes it to the static injectMapCommands, which performs the
 * assignment.
 */
package com.altarel.hdm.ui.standard_pricing;

import com.altarel.hdm.ui.map.map_commands.MapCommands;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandardPriceFragment_MembersInjector implements MembersInjector<StandardPriceFragment> {
  private final Provider<MapCommands> mapCommandsProvider;

  public StandardPriceFragment_MembersInjector(Provider<MapCommands> mapCommandsProvider) {
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<StandardPriceFragment> create(
      Provider<MapCommands> mapCommandsProvider) {
    return new StandardPriceFragment_MembersInjector(mapCommandsProvider);
  }

  @Override
  public void injectMembers(StandardPriceFragment instance) {
    // If a fragment is injected more than once, it gets a new provider value each time, which
    // replaces the earlier one.
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectMapCommands(StandardPriceFragment instance, MapCommands mapCommands) {
    instance.mapCommands = mapCommands;
  }
}
