/*
 * Wraps one untyped source and uses it in three ways. The ComponentFactory create passes the
 * source, as a FirebaseInAppMessagingRegistrar, and the container to the registrar's static method
 * a. The no-argument create builds an empty EnumSet from a reflected generic type. invoke sends
 * the wrapped PlayerCore's suppression reason to a player listener.
 */
package inappmessaging.internal;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import player.PlayerApi;
import player.PlayerCore;

import serialization.ConstructionException;

import util.ListenerSet;

public final class EnumSetCreator implements SkipShownCallback, ComponentFactory, SwipeRefreshLayout.f_2, ListenerSet.Event {
    public final Object source;

    public EnumSetCreator(Object obj) {
        this.source = obj;
    }

    @Override // components.ComponentFactory
    public Object create(ComponentContainer container) {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.source, container);
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        Type type = (Type) this.source;
        if (!(type instanceof ParameterizedType)) {
            throw new ConstructionException("Invalid EnumSet type: " + type.toString());
        }
        // For EnumSet<Color>, this takes Color and noneOf returns an empty set typed to it. A
        // wildcard or type-variable argument is not a Class and falls through to the exception.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new ConstructionException("Invalid EnumSet type: " + type.toString());
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onPlaybackSuppressionReasonChanged(((PlayerCore) this.source).suppressionReason);
    }
}
