package com.solralix.x548.fragments;

import android.app.Fragment;

/** A user's homepage; its screen is not part of this code. */
public class HomepageFragment extends Fragment {
}
