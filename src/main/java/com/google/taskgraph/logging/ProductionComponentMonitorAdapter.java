/*
 * Factory that hands Dagger a component monitor for each production component, all sharing one
 * event logger, identity source and component id so their producers' task events land in the same
 * log.
 */
package com.google.taskgraph.logging;

import com.google.taskgraph.identity.TaskGraphIdentity;
import com.google.taskgraph.taskrunner.TaskEventLogger;

import dagger.producers.monitoring.ProductionComponentMonitor;
import dagger.producers.monitoring.ProductionComponentMonitor$Factory;

/**
 * Creates component monitors that log the task events of each producer.
 */
public final class ProductionComponentMonitorAdapter extends ProductionComponentMonitor$Factory {
  public final TaskEventLogger monitor;
  public final TaskGraphIdentity identity;
  public final long componentId;

  public ProductionComponentMonitorAdapter(
      TaskEventLogger monitor, TaskGraphIdentity identity, long componentId) {
    this.monitor = monitor;
    this.identity = identity;
    this.componentId = componentId;
  }

  @Override
  public final ProductionComponentMonitor create(Object graph) {
    // The graph argument is ignored; every monitor reads its settings back from this factory.
    return new ProductionComponentMonitorAdapter$ComponentMonitorAdapter(this);
  }
}
