/*
 * Holds the two RecyclerViews, awayRoles and homeRoles, found inside an existing view tree. It
 * offers only bind, with no inflate, so the caller supplies the root. That root may be any View
 * and is stored without a cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerRolesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView awayRoles;

  @NonNull
  public final RecyclerView homeRoles;

  private PlayerRolesBinding(@NonNull View rootView, @NonNull RecyclerView awayRoles,
      @NonNull RecyclerView homeRoles) {
    this.rootView = rootView;
    this.awayRoles = awayRoles;
    this.homeRoles = homeRoles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRolesBinding bind(@NonNull View rootView) {
    // If the root is not a ViewGroup, the library search finds nothing, so bind throws naming
    // awayRoles, the first id it tries.
    int id;
    missingId: {
      id = R.id.awayRoles;
      RecyclerView awayRoles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (awayRoles == null) {
        break missingId;
      }

      id = R.id.homeRoles;
      RecyclerView homeRoles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeRoles == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast on the root here, so only the two RecyclerView
      // lookups can fail.
      return new PlayerRolesBinding(rootView, awayRoles, homeRoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
