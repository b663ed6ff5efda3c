/*
 * Sets the fragment's mapCommands field. injectMembers pulls a value from the stored provider and
 * hands it to the static injectMapCommands, which can also be called on its own with a ready
 * value.
 */
package com.altarel.hdm.ui.search.search_detail;

import com.altarel.hdm.ui.map.map_commands.MapCommands;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationOnMapFragment_MembersInjector implements MembersInjector<SearchLocationOnMapFragment> {
  /**
   * This provider is queried again on every injectMembers call, so whether fragments share one
   * MapCommands depends on the provider's own scoping.
   */
  private final Provider<MapCommands> mapCommandsProvider;

  public SearchLocationOnMapFragment_MembersInjector(Provider<MapCommands> mapCommandsProvider) {
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<SearchLocationOnMapFragment> create(
      Provider<MapCommands> mapCommandsProvider) {
    return new SearchLocationOnMapFragment_MembersInjector(mapCommandsProvider);
  }

  @Override
  public void injectMembers(SearchLocationOnMapFragment instance) {
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectMapCommands(SearchLocationOnMapFragment instance,
      MapCommands mapCommands) {
    // This is a direct field write from another class, so mapCommands must not be private in
    // SearchLocationOnMapFragment.
    instance.mapCommands = mapCommands;
  }
}
