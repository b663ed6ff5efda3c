/*
 * Fills a NewHomeFragment's JustUtils and MapCommands fields from two providers kept since
 * construction. injectMembers asks each provider for one value, JustUtils first and then
 * MapCommands, and hands it to a static setter. The setters can also be called on their own with
 * ready values.
 */
package com.altarel.hdm.ui.new_home;

import com.altarel.hdm.ui.map.map_commands.MapCommands;
import com.altarel.hdm.utils.JustUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeFragment_MembersInjector implements MembersInjector<NewHomeFragment> {
  private final Provider<JustUtils> justUtilsProvider;

  private final Provider<MapCommands> mapCommandsProvider;

  public NewHomeFragment_MembersInjector(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    this.justUtilsProvider = justUtilsProvider;
    this.mapCommandsProvider = mapCommandsProvider;
  }

  public static MembersInjector<NewHomeFragment> create(Provider<JustUtils> justUtilsProvider,
      Provider<MapCommands> mapCommandsProvider) {
    return new NewHomeFragment_MembersInjector(justUtilsProvider, mapCommandsProvider);
  }

  @Override
  public void injectMembers(NewHomeFragment instance) {
    // Each value is pulled from its provider at injection time, so whether the fragment gets a new
    // or a shared object depends on how that provider was built.
    injectJustUtils(instance, justUtilsProvider.get());
    injectMapCommands(instance, mapCommandsProvider.get());
  }

  public static void injectJustUtils(NewHomeFragment instance, JustUtils justUtils) {
    // This is a direct field write, so NewHomeFragment.justUtils must be visible from this
    // package.
    instance.justUtils = justUtils;
  }

  public static void injectMapCommands(NewHomeFragment instance, MapCommands mapCommands) {
    instance.mapCommands = mapCommands;
  }
}
