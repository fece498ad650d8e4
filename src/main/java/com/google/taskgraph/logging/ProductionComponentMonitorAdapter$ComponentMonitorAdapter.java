/*
 * Builds one task description per producer token and wraps it, with the factory's logger, in a
 * producer monitor that records that task's events.
 */
package com.google.taskgraph.logging;

import com.google.taskgraph.lifecycle.TaskDescription$TaskType;

import dagger.producers.monitoring.ProducerMonitor;
import dagger.producers.monitoring.ProducerToken;
import dagger.producers.monitoring.ProductionComponentMonitor;

import kotlinx.coroutines.scheduling.WorkQueue;

/**
 * Component monitor that gives each producer its own ProducerMonitorAdapter, tagged with the
 * component id and a new task id.
 */
final class ProductionComponentMonitorAdapter$ComponentMonitorAdapter extends ProductionComponentMonitor {
  final ProductionComponentMonitorAdapter adapter;

  public ProductionComponentMonitorAdapter$ComponentMonitorAdapter(ProductionComponentMonitorAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public final ProducerMonitor producerMonitorFor(ProducerToken token) {
    // Each call draws an id from getNewTaskId, so two calls for the same token yield two separate
    // descriptions; the third and last arguments are left null.
    WorkQueue description = new WorkQueue(
        TaskDescription$TaskType.PRODUCER,
        token,
        null,
        adapter.componentId,
        adapter.identity.getNewTaskId(),
        null);
    return new ProductionComponentMonitorAdapter$ProducerMonitorAdapter(adapter.monitor, description);
  }
}
