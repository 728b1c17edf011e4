/*
 * Supplies the four tab fragments of a fragment pager, chosen by page position and by the role
 * number given at construction. Positions 0 and 1 are the same for every role, while positions 2
 * and 3 pick a fragment for role 0, 1 or 2. Each fragment is created the first time its slot is
 * requested and is then cached in a field, so repeated getItem calls for a slot return the same
 * instance. Roles 0 and 2 share one chat fragment field at position 3, built from the stored user
 * id and name.
 */
package com.alnelix.htq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alnelix.htq.fragment.ChatWithHostFragment;
import com.alnelix.htq.fragment.ConsStatus;
import com.alnelix.htq.fragment.ProjectInfo;
import com.alnelix.htq.fragment.RoadshowHall;
import com.alnelix.htq.fragment.guestfragment.ConsStatusGuest;
import com.alnelix.htq.fragment.hostfragment.ChatList_Host;
import com.alnelix.htq.fragment.hostfragment.ConsStatus_Host;

public class PagerAdapter extends FragmentPagerAdapter {

    private RoadshowHall roadshowHall;
    private ProjectInfo proInfo;
    private ConsStatusGuest consStatusAd;
    private ConsStatus consStatus;
    private ConsStatus_Host consStatusHost;
    private ChatList_Host chatListHost;
    /**
     * Public so callers can reach the chat fragment; it stays null until position 3 is requested
     * under role 0 or 2.
     */
    public ChatWithHostFragment chatWithHostFragment;

    //判断登录角色
    private int roleType;
    /**
     * userId and name are used only to build the chat fragment; with the two-argument constructor
     * both stay null and are passed on as null.
     */
    private String userId;
    private String name;

    public PagerAdapter(FragmentManager fm, int roleType) {
        super(fm);
        this.roleType = roleType;
    }

    public PagerAdapter(FragmentManager fm, int roleType, String id, String name) {
        super(fm);
        this.roleType = roleType;
        this.name = name;
        this.userId = id;
    }

    @Override
    public Fragment getItem(int position) {
        return initFragmentsByRoleAndPosition(position);
    }

    /**
     * Example: with roleType 1, position 2 gives ConsStatus_Host and position 3 gives
     * ChatList_Host, while roleType 2 gives ConsStatus and the shared chat fragment.
     */
    private Fragment initFragmentsByRoleAndPosition(int position) {
        if (position == 0) {
            if (roadshowHall == null) {
                roadshowHall = new RoadshowHall();
            }
            return roadshowHall;
        } else if (position == 1) {
            if (proInfo == null) {
                proInfo = new ProjectInfo();
            }
            return proInfo;
        } else if (position == 2) {
            if (roleType == 0) {
                if (consStatusAd == null) {
                    consStatusAd = new ConsStatusGuest();
                }
                return consStatusAd;
            } else if (roleType == 1) {
                if (consStatusHost == null) {
                    consStatusHost = new ConsStatus_Host();
                }
                return consStatusHost;
            } else if (roleType == 2) {
                if (consStatus == null) {
                    consStatus = new ConsStatus();
                }
                return consStatus;
            }
        } else if (position == 3) {
            if (roleType == 0) {
                if (chatWithHostFragment == null) {
                    chatWithHostFragment = new ChatWithHostFragment(userId, name);
                }
                return chatWithHostFragment;
            } else if (roleType == 1) {
                if (chatListHost == null) {
                    chatListHost = new ChatList_Host();
                }
                return chatListHost;
            } else if (roleType == 2) {
                if (chatWithHostFragment == null) {
                    chatWithHostFragment = new ChatWithHostFragment(userId, name);
                }
                return chatWithHostFragment;
            }
        }
        // Reached for a roleType other than 0, 1 or 2 at positions 2 and 3, or for a position
        // outside 0–3.
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at four pages, matching positions 0 to 3 above.
        return 4;
    }
}
