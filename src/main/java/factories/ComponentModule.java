/*
 * Creates each dependency provider in the constructor by wrapping a factory object with n9.a_2.a
 * and storing the result in a public final field, which the one-method factory classes then read.
 * Providers that need other providers receive them as constructor arguments, so each must be
 * created after those it takes. For that reason application comes first: settings, endpoint and
 * three client-module dependencies use it. Two wrapped objects are created without being stored,
 * one built from the storage module and storage, and one from A9.m.a_2.a.
 */
package factories;

import M3.u_2;

import android.app.Application;

import b.h3_2;

import h0.j0_2;

import java.util.concurrent.Executor;

import w9.I_2;
import w9.M_2;
import w9.N_2;
import w9.c0_2;
import w9.d0_2;
import w9.e0_2;
import w9.f0_2;
import w9.w_2;
import w9.x_2;

import y9.A_2;
import y9.B_2;
import y9.C_2;
import y9.D_2;
import y9.E_2;
import y9.F_2;
import y9.G_2;
import y9.H_2;
import y9.t_2;
import y9.v_2;
import y9.z_2;

/**
 * Builds the providers of the application dependency graph from its modules.
 */
public final class ComponentModule {
  public final n9.e_2<Application> application;
  public final n9.e_2<M_2> settings;
  public final n9.e_2<Da.c_2> clock;
  public final n9.e_2<ob.o_2> mainThreadScheduler;
  public final n9.e_2<ob.o_2> computationScheduler;
  public final n9.e_2<e0_2> messageFactory;
  public final n9.e_2<sb.a_2<String>> endpoint;
  public final n9.e_2<sb.a_2<String>> apiKey;
  public final n9.e_2<I_2> eventStore;
  public final n9.e_2<K8.a_2> config;
  public final n9.e_2<w9.b_2> storage;
  public final n9.e_2<k9.d_2> eventRecorder;
  // Shared by the time source and the scheduler.
  public final y9.I_2 sharedState;
  public final n9.e_2<w9.f_2> timeSource;
  public final n9.e_2<w_2> transport;
  public final n9.e_2<c0_2> scheduler;
  public final n9.e_2<w9.j_2> dispatcher;
  public final n9.e_2<Executor> executor;
  public final n9.e_2<Executor> blockingExecutor;

  public ComponentModule(I0.d_2 clockModule, c9.b_2 firstUnusedModule, u_2 applicationModule,
      y9.s_2 endpointModule, z_2 streamModule, j0_2 storageModule, O3.c_2 clientModule,
      h3_2 secondUnusedModule, N0.c_2 thirdUnusedModule, y9.j_2 configModule,
      y9.o_2 executorModule) {
    application = n9.a_2.a(new y9.n_2(applicationModule));
    settings = n9.a_2.a(new N_2(application));
    // Feeds only the clock provider below, so it stays a local.
    n9.e_2 clockSource = n9.a_2.a(new v_2(clockModule));
    clock = n9.a_2.a(new y9.u_2(clockModule, clockSource));
    mainThreadScheduler = n9.a_2.a(new G_2());
    computationScheduler = n9.a_2.a(new F_2());
    // Used only as the third input of messageFactory.
    n9.e_2 singleThreadExecutor = n9.a_2.a(new H_2());
    messageFactory = n9.a_2.a(
        new f0_2(mainThreadScheduler, computationScheduler, singleThreadExecutor));
    endpoint = n9.a_2.a(new t_2(endpointModule, application));
    // apiKey and eventStore both come from the same stream module.
    apiKey = n9.a_2.a(new A_2(streamModule));
    eventStore = n9.a_2.a(new B_2(streamModule));
    config = n9.a_2.a(new y9.k_2(configModule));
    // Needs config, so config must be built on the line above first.
    storage = n9.a_2.a(new y9.b_2(storageModule, config));
    n9.a_2.a(new y9.a_2(storageModule, storage));
    eventRecorder = n9.a_2.a(new y9.l_2(configModule));
    n9.e_2 timeSourceDependency = n9.a_2.a(new C_2(clientModule, application));
    // One instance, made before both timeSource and scheduler so that the two get the same object.
    sharedState = new y9.I_2();
    timeSource = n9.a_2.a(new w9.g_2(timeSourceDependency, application, sharedState));
    n9.e_2 transportDependency = n9.a_2.a(new D_2(clientModule, application));
    transport = n9.a_2.a(new x_2(transportDependency));
    n9.a_2.a(A9.m.a_2.a);
    n9.e_2 schedulerDependency = n9.a_2.a(new E_2(clientModule, application));
    scheduler = n9.a_2.a(new d0_2(schedulerDependency, sharedState));
    n9.e_2 dispatcherDependency = n9.a_2.a(new y9.p_2(executorModule));
    // Combines the application module with the executor module's dispatcher dependency.
    dispatcher = n9.a_2.a(new y9.m(applicationModule, dispatcherDependency));
    executor = n9.a_2.a(new y9.r_2(executorModule));
    blockingExecutor = n9.a_2.a(new y9.q_2(executorModule));
  }
}
